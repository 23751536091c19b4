/*
 * Builds the subscription and campaign object chain for Dagger, each as a singleton. Language
 * feeds SubscriptionIDs, slider items, the store, the campaign provider and the status storage.
 * SubscriptionsStore combines the IDs with purchase, auth and account objects. AppProductsProvider
 * joins the store, slider items and Subscription. CampaignsProvider adds the campaign request
 * handler on top of the products. CampaignDialogsManager sits at the end, together with the status
 * storage. Because every provider is scoped, each consumer of a type receives the same instance.
 */
package com.telnezo.jp.di.marketing

import android.content.Context

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.AppCampaignRequestHandler
import com.telnezo.jp.domain.purchases.AppProductsProvider
import com.telnezo.jp.domain.purchases.CampaignDialogsManager
import com.telnezo.jp.domain.purchases.CampaignsProvider
import com.telnezo.jp.domain.purchases.CampaignsProviderImpl
import com.telnezo.jp.domain.purchases.CampaignsStatusStorage
import com.telnezo.jp.domain.purchases.SubscriptionsStore
import com.telnezo.jp.domain.purchases.models.SubscriptionIDs
import com.telnezo.jp.domain.purchases.slider.UpgradeSliderItemsProvider
import com.telnezo.jp.domain.services.account.AuthService
import com.telnezo.jp.domain.services.purchase.PurchaseService
import com.telnezo.jp.utils.Logger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MarketingModule {

    /**
     * Only context.resources is handed on, not the Context itself.
     */
    @Singleton
    @Provides
    fun getUpgradeSliderItemsProvider(context: Context, language: Language): UpgradeSliderItemsProvider {
        return UpgradeSliderItemsProvider(context.resources, language)
    }

    /**
     * One SubscriptionIDs per component, shared by SubscriptionsStore and AppProductsProvider, so
     * both work from the same IDs for the bound Language.
     */
    @Singleton
    @Provides
    fun getSubscriptionIDs(language: Language): SubscriptionIDs {
        return SubscriptionIDs(language)
    }

    @Singleton
    @Provides
    fun getSubscriptionsStore(
        context: Context,
        subscriptionIDs: SubscriptionIDs,
        language: Language,
        purchaseService: PurchaseService,
        logger: Logger,
        authService: AuthService,
        account: Account
    ): SubscriptionsStore {
        return SubscriptionsStore(context, subscriptionIDs, language, purchaseService, logger, authService, account)
    }

    /**
     * The slider items, store and IDs arrive as the singletons built by the providers above.
     */
    @Singleton
    @Provides
    fun getAppProductsProvider(
        sliderItems: UpgradeSliderItemsProvider,
        subscriptionsStore: SubscriptionsStore,
        subscription: Subscription,
        subscriptionIDs: SubscriptionIDs
    ): AppProductsProvider {
        return AppProductsProvider(sliderItems, subscriptionsStore, subscription, subscriptionIDs)
    }

    /**
     * Combines the API, the account and the connection service into the handler that
     * getCampaignsProvider needs.
     */
    @Singleton
    @Provides
    fun getAppCampaignRequestHandler(
        innovativeAPI: InnovativeAPI,
        account: Account,
        internetConnectionService: InternetConnectionService
    ): AppCampaignRequestHandler {
        return AppCampaignRequestHandler(innovativeAPI, account, internetConnectionService)
    }

    /**
     * Returns the implementation behind the CampaignsProvider interface. Consumers such as
     * getCampaignsManager depend only on the interface, so swapping the implementation means
     * changing only this return.
     */
    @Singleton
    @Provides
    fun getCampaignsProvider(
        productsProvider: AppProductsProvider,
        subscription: Subscription,
        language: Language,
        appCampaignRequestHandler: AppCampaignRequestHandler
    ): CampaignsProvider {
        return CampaignsProviderImpl(productsProvider, subscription, language, appCampaignRequestHandler)
    }

    /**
     * Built from Context, Account and Language, and used only by getCampaignsManager in this
     * module.
     */
    @Singleton
    @Provides
    fun getCampaignsStatusStorage(context: Context, account: Account, language: Language): CampaignsStatusStorage {
        return CampaignsStatusStorage(context, account, language)
    }

    /**
     * The campaignsProvider parameter resolves to the CampaignsProviderImpl built in
     * getCampaignsProvider.
     */
    @Singleton
    @Provides
    fun getCampaignsManager(
        logger: Logger,
        subscription: Subscription,
        campaignsProvider: CampaignsProvider,
        campaignsStatusStorage: CampaignsStatusStorage
    ): CampaignDialogsManager {
        return CampaignDialogsManager(logger, subscription, campaignsProvider, campaignsStatusStorage)
    }
}
