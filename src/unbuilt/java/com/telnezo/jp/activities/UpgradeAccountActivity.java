/*
 * Builds a screen that offers four subscription tiers with picture sliders and starts in-app
 * purchases through the checkout billing library. onCreate picks one of two layouts. The
 * isBuildForAmazon branch shows a WebView page. Every other build shows the native tier tabs,
 * wires their buttons and sliders, and opens on the premium-plus tab. In both branches the buy
 * buttons start disabled, checkoutInApp starts billing, and the billing callbacks enable them once
 * a product is reported as supported. A purchase runs from a buy button through purchase(), the
 * shared purchase flow and PurchaseListener, then completePurchase, which starts a server
 * confirmation thread and may save the new subscription type.
 */
package com.telnezo.jp.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.telnezo.jp.InnovativeApplication;
import com.telnezo.jp.slider.MainSlider;
import com.telnezo.jp.slider.SliderItem;
import com.telnezo.jp.slider.SliderItemFactory;
import com.telnezo.jp.utils.SubscriptionIdUtils;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.ResponseCodes;
import org.solovyev.android.checkout.Sku;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class UpgradeAccountActivity extends BaseActivity 
{
    /**
     * Request code that ties the purchase flow together: checkoutInApp creates the flow under it,
     * purchase() looks it up with getPurchaseFlow, and onDestroy destroys it. All three must use
     * the same value, or the lookup will not find the registered PurchaseListener.
     */
    private final int UPGRADE_ACC_REQUEST_CODE = 19542;
    /**
     * These three byte values are the only states mobileSubSelected takes, and the mobile buy
     * button switches on them: 0 buys the lifetime in-app product, 1 the yearly subscription and 2
     * the monthly one.
     */
    private final byte MOBILE_SUB_LIFETIME = 0;
    private final byte MOBILE_SUB_YEAR = 1;
    private final byte MOBILE_SUB_MONTH = 2;
    
    @Inject
    private Context context;

    /**
     * Each tier has its own injected slider field, filled from its own SliderItem list in
     * initSlider. The mobile tab shows either mobileSlider or lifetimeSlider, depending on which
     * mobile plan is picked.
     */
    @Inject
    private MainSlider premiumPlusSlider;

    @Inject
    private MainSlider premiumSlider;
    
    @Inject
    private MainSlider basicSlider;

    @Inject
    private MainSlider mobileSlider;
    
    @Inject
    private MainSlider lifetimeSlider;
    
    @InjectView(R.id.top_bar_text)
    private TextView topBarText;
    
    @InjectView(R.id.signout_button)
    private ImageView backButton;
    
    @InjectView(R.id.main_layout)
    private RelativeLayout mainLayout;

    @InjectView(R.id.web_view)
    private WebView webView;
    
    @InjectView(R.id.premiumPlusLayout)
    private ScrollView premiumPlusMainLayout;
    
    @InjectView(R.id.premiumLayout)
    private LinearLayout premiumMainLayout;
    
    @InjectView(R.id.basicLayout)
    private LinearLayout basicMainLayout;
    
    @InjectView(R.id.mobileLayout)
    private LinearLayout mobileMainLayout;
    
    @InjectView(R.id.premiumPlus_slider_title)
    private TextView premiumPlusSliderTitle;
    
    @InjectView(R.id.premiumPlusPriceText)
    private TextView premiumPlusPriceText;

    @InjectView(R.id.premiumPlusButton)
    private LinearLayout premiumPlusButton;

    @InjectView(R.id.premiumPlusButtonText)
    private TextView premiumPlusButtonText;

    @InjectView(R.id.premiumPlusButtonPrice)
    private TextView premiumPlusButtonPrice;

    @InjectView(R.id.premiumPlusBuyNow)
    private Button premiumPlusBuyButton;

    @InjectView(R.id.upgradeSliderPremiumPlus)
    private LinearLayout premiumPlusSliderLayout;

    @InjectView(R.id.premium_slider_title)
    private TextView premiumSliderTitle;

    @InjectView(R.id.premiumMonthSub)
    private RelativeLayout premiumMonthSubButton;

    @InjectView(R.id.premiumYearSub)
    private RelativeLayout premiumYearSubButton;
    
    @InjectView(R.id.premium12MonthsText)
    private TextView premium12MonthsText;

    @InjectView(R.id.premium1MonthText)
    private TextView premium1MonthText;

    @InjectView(R.id.premiumButton)
    private LinearLayout premiumButton;

    @InjectView(R.id.premiumButtonText)
    private TextView premiumButtonText;

    @InjectView(R.id.premiumButtonPrice)
    private TextView premiumButtonPrice;

    @InjectView(R.id.premiumBuyNow)
    private Button premiumBuyButton;

    @InjectView(R.id.upgradeSliderPremium)
    private LinearLayout premiumSliderLayout;

    @InjectView(R.id.basic_slider_title)
    private TextView basicSliderTitle;

    @InjectView(R.id.basicMonthSub)
    private RelativeLayout basicMonthSubButton;

    @InjectView(R.id.basicYearSub)
    private RelativeLayout basicYearSubButton;
    
    @InjectView(R.id.basic12MonthsText)
    private TextView basic12MonthsText;

    @InjectView(R.id.basic1MonthText)
    private TextView basic1MonthText;

    @InjectView(R.id.basicButton)
    private LinearLayout basicButton;

    @InjectView(R.id.basicButtonText)
    private TextView basicButtonText;

    @InjectView(R.id.basicButtonPrice)
    private TextView basicButtonPrice;

    @InjectView(R.id.basicBuyNow)
    private Button basicBuyButton;

    @InjectView(R.id.upgradeSliderBasic)
    private LinearLayout basicSliderLayout;

    @InjectView(R.id.mobile_slider_title)
    private TextView mobileSliderTitle;
    
    @InjectView(R.id.mobileLifeSub)
    private RelativeLayout mobileLifeSubButton;

    @InjectView(R.id.mobileYearSub)
    private RelativeLayout mobileYearSubButton;

    @InjectView(R.id.mobileMonthSub)
    private RelativeLayout mobileMonthSubButton;
    
    @InjectView(R.id.mobileLifeText)
    private TextView mobileLifeText;

    @InjectView(R.id.mobile12MonthsText)
    private TextView mobile12MonthsText;

    @InjectView(R.id.mobile1MonthText)
    private TextView mobile1MonthText;

    @InjectView(R.id.mobileButton)
    private LinearLayout mobileButton;

    @InjectView(R.id.mobileButtonText)
    private TextView mobileButtonText;

    @InjectView(R.id.mobileButtonPrice)
    private TextView mobileButtonPrice;

    @InjectView(R.id.mobileBuyNow)
    private Button mobileBuyButton;

    @InjectView(R.id.upgradeSliderMobile)
    private LinearLayout mobileSliderLayout;

    @InjectView(R.id.upgradeSliderLifetime)
    private LinearLayout lifetimeSliderLayout;

    /**
     * Slide content for each slider, filled once by initArrayOfSliderItems. The mobile and
     * lifetime lists hold the same four SliderItem objects, so a change to one of those items
     * shows in both sliders.
     */
    private ArrayList<SliderItem> arrayOfPremiumPlusSliderItems = new ArrayList<SliderItem>();
    private ArrayList<SliderItem> arrayOfPremiumSliderItems = new ArrayList<SliderItem>();
    private ArrayList<SliderItem> arrayOfBasicSliderItems = new ArrayList<SliderItem>();
    private ArrayList<SliderItem> arrayOfMobileSliderItems = new ArrayList<SliderItem>();
    private ArrayList<SliderItem> arrayOfLifetimeSliderItems = new ArrayList<SliderItem>();

    /**
     * Which plan is picked inside each tier. The premium and basic buy buttons read these booleans
     * (true means yearly), and the mobile buy button reads the byte. initButtons resets them to
     * yearly and lifetime, matching the borders and prices it draws.
     */
    private boolean premiumYearSubSelected = true;
    private boolean basicYearSubSelected = true;
    private byte mobileSubSelected = MOBILE_SUB_LIFETIME;
    
    /**
     * Which tier tab is active. The select methods keep at most one of these true, and startTimers
     * reads them on resume to restart only that tab's slider. premiumSelected starts true, but in
     * non-Amazon builds onCreate's call to selectPremiumPlus clears it before startTimers can read
     * it.
     */
    private boolean premiumPlusSelected = false;
    private boolean premiumSelected = true;
    private boolean basicSelected = false;
    private boolean mobileSelected = false;
    
    /**
     * Shared by the checkout onReady callback and InventoryLoadedListener, so the "subscription
     * not supported" message appears at most once per activity instance, even though both paths
     * can report it and inventory can be reloaded after purchases.
     */
    private boolean mNotSupportedShown = false;
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // The layout must be set before any injected view is used. The method then chooses a
        // layout, applies the font, disables buying and starts billing, in that order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_account_activity);

        Ln.i("UpgradeActivity.onCreate");
        // Builds flagged for Amazon get only the web page, so initButtons and initSlider never run
        // there. This is why onPause and onResume skip the slider timers for those builds.
        if (mainLogic.isBuildForAmazon())
        {
            Ln.i("It is Amazon device."); 
            initAmazonLayout();
        } else {
            Ln.i("It's not Amazon device."); 
            webView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            initButtons();
            // initButtons runs before initSlider, so mobileSubSelected is already lifetime when
            // initSlider shows the lifetime slider. initSlider runs before selectPremiumPlus, so
            // the slider views and item lists exist before the premium-plus timer starts.
            initSlider();
            selectPremiumPlus();
        }
        
        // The font is applied in both branches, including to views inside the hidden native layout
        // when the WebView is shown.
        Typeface tf = Typeface.createFromAsset(getAssets(), "MuseoSans-300.otf");
        premiumPlusPriceText.setTypeface(tf);
        premium12MonthsText.setTypeface(tf);
        premium1MonthText.setTypeface(tf);
        basic12MonthsText.setTypeface(tf);
        basic1MonthText.setTypeface(tf);
        mobileLifeText.setTypeface(tf);
        mobile12MonthsText.setTypeface(tf); 
        mobile1MonthText.setTypeface(tf); 
        
        premiumPlusSliderTitle.setTypeface(tf);
        premiumSliderTitle.setTypeface(tf);
        basicSliderTitle.setTypeface(tf);
        mobileSliderTitle.setTypeface(tf);
        
        // Buy buttons stay disabled and grey until the checkout's per-product onReady reports
        // billing support, or the build is for Amazon. A tap before billing is ready cannot start
        // a purchase.
        enableBuyButtons(false);
        checkoutInApp();
    }
    
    @Override
    protected void onDestroy() 
    {
        // The flow is destroyed before checkout.stop(). Both fields are then nulled, so a later
        // purchase() call or PurchaseListener.updateInventory finds null and does nothing.
        if (checkout != null)
        {
            Ln.i("Stopping checkout."); 
            checkout.destroyPurchaseFlow(UPGRADE_ACC_REQUEST_CODE);
            checkout.stop();
            inventory = null;
            checkout = null;
        } else {
            Ln.e("Can't stop checkout."); 
        }
        webView.destroy();
        super.onDestroy();
    }
    
    private void checkoutInApp()
    {
        // The product list is refreshed before the activity checkout is created, presumably so the
        // checkout sees the current products. Billing is then started, the inventory loaded, and
        // the purchase flow registered before any purchase can be requested.
        InnovativeApplication app = InnovativeApplication.getInstance();
        app.updateProductList(mainLogic); 
        checkout = app.createActivityCheckout(this);

        if (checkout != null)
        {
            // start checkout
            checkout.start(new Checkout.Listener() 
            {
                // This per-product callback can fire more than once. Buy buttons are enabled as
                // soon as any product reports billing support, and they stay enabled even if a
                // later product does not.
                @Override
                public void onReady(@Nonnull BillingRequests requests, @Nonnull String productId, boolean billingSupported)
                {
                    if (billingSupported || mainLogic.isBuildForAmazon()) 
                    {
                        enableBuyButtons(true);
                        Ln.i("Subscription \"" + productId + "\" available.");
                    } else {
                        // Both this callback and InventoryLoadedListener can reach this message,
                        // so mNotSupportedShown lets only the first one show it.
                        if (!mNotSupportedShown)
                        {
                            mNotSupportedShown = true;
                            showPurchaseMessage(getResources().getString(R.string.subscription_not_supported));
                        } 
                        Ln.i("Subscription \"" + productId + "\" not supported.");
                    }
                }

                // This overload only logs. The buttons are enabled from the per-product overload
                // above.
                @Override
                public void onReady(@Nonnull BillingRequests requests)
                {
                    Ln.i("Checkout inited.");
                }
            });
            
            // now load inventory
            inventory = checkout.loadInventory();
            // The flow is registered under UPGRADE_ACC_REQUEST_CODE with one PurchaseListener, and
            // every purchase made from this screen reports back to it.
            checkout.createPurchaseFlow(UPGRADE_ACC_REQUEST_CODE, new PurchaseListener());
            // When no inventory is returned, the error is logged and the buy buttons still depend
            // only on the onReady callback.
            if (inventory != null)
            {
                inventory.load().whenLoaded(new InventoryLoadedListener());
            } else {
                Ln.e("Can't load inventory."); 
            }
        } else {
            Ln.e("Can't get activity checkout."); 
        }        
    }
    
    /**
     * Hides the native tier layout and shows the upgrade page from mainLogic's base URL plus
     * upgrade path. JavaScript is enabled, and the page is fitted to the screen width through the
     * wide viewport and overview mode.
     */
    private void initAmazonLayout()
    {
        mainLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        
        webView.setWebViewClient(new CallbackWebViewClient());
        webView.loadUrl(mainLogic.getBaseUrl() + mainLogic.getUpgradeUrl());
        backButton.setImageResource(R.drawable.topbar_back);
        // On this layout the top-bar back button first walks back through the WebView's history
        // and finishes the activity only when there is no earlier page.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }
    
    /**
     * Each slider gets its own SliderItemFactory built from its list. The number passed to
     * getSlider equals the size of that list: 4 for premium plus, 7 for premium, 3 for basic, 4
     * for mobile and 5 for lifetime.
     */
    private void initSlider()
    {
        initArrayOfSliderItems();
        
        SliderItemFactory premiumPlusSliderItemFactory = new SliderItemFactory();
        premiumPlusSliderItemFactory.initSliderFactory(context, arrayOfPremiumPlusSliderItems);
        premiumPlusSlider.initFactory(premiumPlusSliderItemFactory);
        // Only the premium-plus and premium sliders are added with explicit MATCH_PARENT width and
        // height. The others use the container's default layout parameters.
        premiumPlusSliderLayout.addView(premiumPlusSlider.getSlider(true, 4, true), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        
        SliderItemFactory premiumSliderItemFactory = new SliderItemFactory();
        premiumSliderItemFactory.initSliderFactory(context, arrayOfPremiumSliderItems);
        premiumSlider.initFactory(premiumSliderItemFactory);
        premiumSliderLayout.addView(premiumSlider.getSlider(true, 7, true), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        SliderItemFactory basicSliderItemFactory = new SliderItemFactory();
        basicSliderItemFactory.initSliderFactory(context, arrayOfBasicSliderItems);
        basicSlider.initFactory(basicSliderItemFactory);
        basicSliderLayout.addView(basicSlider.getSlider(true, 3, true));
        
        SliderItemFactory mobileSliderItemFactory = new SliderItemFactory();
        mobileSliderItemFactory.initSliderFactory(context, arrayOfMobileSliderItems);
        mobileSlider.initFactory(mobileSliderItemFactory);
        mobileSliderLayout.addView(mobileSlider.getSlider(true, 4, true));
        // The mobile tab shows one of two sliders. The default plan is lifetime, so the mobile
        // slider starts hidden and the lifetime slider visible, with the lifetime title. The
        // mobile plan listeners in initButtons swap them later.
        mobileSliderLayout.setVisibility(View.GONE);
        
        SliderItemFactory lifeTimeSliderItemFactory = new SliderItemFactory();
        lifeTimeSliderItemFactory.initSliderFactory(context, arrayOfLifetimeSliderItems);
        lifetimeSlider.initFactory(lifeTimeSliderItemFactory);
        lifetimeSliderLayout.addView(lifetimeSlider.getSlider(true, 5, true));
        lifetimeSliderLayout.setVisibility(View.VISIBLE);
        mobileSliderTitle.setText(R.string.upgrade_lifetime_proposal);
    }
    
    /**
     * Builds 4 premium-plus, 7 premium, 3 basic, 4 mobile and 5 lifetime slides. Most strings are
     * formatted with the current language code or its display name. Some resources are read
     * without a format argument, so any placeholder in those strings is left unfilled.
     */
    private void initArrayOfSliderItems()
    {
        SliderItem sliderItem1 = new SliderItem();
        sliderItem1.setText(context.getResources().getString(R.string.upgrade_premiumplus_text1, mainLogic.getCurrentLanguage()));
        sliderItem1.setTitleText(context.getResources().getString(R.string.upgrade_premiumplus_title1, mainLogic.getCurrentLanguage()));
        sliderItem1.setImage(context.getResources().getDrawable(R.drawable.img_sub_slide_1_on_1));
        arrayOfPremiumPlusSliderItems.add(sliderItem1);
        SliderItem sliderItem2 = new SliderItem();
        sliderItem2.setText(context.getResources().getString(R.string.upgrade_premiumplus_text2));
        sliderItem2.setTitleText(context.getResources().getString(R.string.upgrade_premiumplus_title2));
        sliderItem2.setImage(context.getResources().getDrawable(R.drawable.img_sub_slide_personalised_learning));
        arrayOfPremiumPlusSliderItems.add(sliderItem2);
        SliderItem sliderItem3 = new SliderItem();
        sliderItem3.setText(context.getResources().getString(R.string.upgrade_premiumplus_text3, mainLogic.getCurrentLanguage()));
        sliderItem3.setTitleText(context.getResources().getString(R.string.upgrade_premiumplus_title3));
        sliderItem3.setImage(context.getResources().getDrawable(R.drawable.img_sub_slide_professional_assessment));
        arrayOfPremiumPlusSliderItems.add(sliderItem3);
        SliderItem sliderItem4 = new SliderItem();
        sliderItem4.setText(context.getResources().getString(R.string.upgrade_premiumplus_text4, mainLogic.getNameOfCurrentLanguage()));
        sliderItem4.setTitleText(context.getResources().getString(R.string.upgrade_premiumplus_title4, mainLogic.getNameOfCurrentLanguage()));
        sliderItem4.setImage(context.getResources().getDrawable(R.drawable.premium_1));
        arrayOfPremiumPlusSliderItems.add(sliderItem4);
        
        SliderItem sliderItem5 = new SliderItem();
        sliderItem5.setText(context.getResources().getString(R.string.upgrade_premium_text1, mainLogic.getNameOfCurrentLanguage()));
        sliderItem5.setTitleText(context.getResources().getString(R.string.upgrade_premium_title1));
        sliderItem5.setImage(context.getResources().getDrawable(R.drawable.premium_1));
        arrayOfPremiumSliderItems.add(sliderItem5);
        SliderItem sliderItem6 = new SliderItem();
        sliderItem6.setText(context.getResources().getString(R.string.upgrade_premium_text2, mainLogic.getNameOfCurrentLanguage()));
        sliderItem6.setTitleText(context.getResources().getString(R.string.upgrade_premium_title2));
        sliderItem6.setImage(context.getResources().getDrawable(R.drawable.premium_2));
        arrayOfPremiumSliderItems.add(sliderItem6);
        SliderItem sliderItem7 = new SliderItem();
        sliderItem7.setText(context.getResources().getString(R.string.upgrade_premium_text3, mainLogic.getNameOfCurrentLanguage()));
        sliderItem7.setTitleText(context.getResources().getString(R.string.upgrade_premium_title3));
        sliderItem7.setImage(context.getResources().getDrawable(R.drawable.premium_3));
        arrayOfPremiumSliderItems.add(sliderItem7);
        SliderItem sliderItem8 = new SliderItem();
        sliderItem8.setText(context.getResources().getString(R.string.upgrade_premium_text4, mainLogic.getNameOfCurrentLanguage()));
        sliderItem8.setTitleText(context.getResources().getString(R.string.upgrade_premium_title4));
        sliderItem8.setImage(context.getResources().getDrawable(R.drawable.premium_4));
        arrayOfPremiumSliderItems.add(sliderItem8);
        SliderItem sliderItem9 = new SliderItem();
        sliderItem9.setText(context.getResources().getString(R.string.upgrade_premium_text5, mainLogic.getNameOfCurrentLanguage()));
        sliderItem9.setTitleText(context.getResources().getString(R.string.upgrade_premium_title5));
        sliderItem9.setImage(context.getResources().getDrawable(R.drawable.premium_5));
        // Items 9 and 11 are marked website-only, and item 10 is set to false explicitly. The
        // other premium slides keep whatever default SliderItem has.
        sliderItem9.setWebSiteOnlyText(true);
        arrayOfPremiumSliderItems.add(sliderItem9);
        SliderItem sliderItem10 = new SliderItem();
        sliderItem10.setText(context.getResources().getString(R.string.upgrade_premium_text6, mainLogic.getNameOfCurrentLanguage()));
        sliderItem10.setTitleText(context.getResources().getString(R.string.upgrade_premium_title6));
        sliderItem10.setImage(context.getResources().getDrawable(R.drawable.premium_6));
        sliderItem10.setWebSiteOnlyText(false);
        arrayOfPremiumSliderItems.add(sliderItem10);
        SliderItem sliderItem11 = new SliderItem();
        sliderItem11.setText(context.getResources().getString(R.string.upgrade_premium_text7, mainLogic.getNameOfCurrentLanguage()));
        sliderItem11.setTitleText(context.getResources().getString(R.string.upgrade_premium_title7));
        sliderItem11.setImage(context.getResources().getDrawable(R.drawable.premium_7));
        sliderItem11.setWebSiteOnlyText(true);
        arrayOfPremiumSliderItems.add(sliderItem11);

        SliderItem sliderItem12 = new SliderItem();
        sliderItem12.setText(context.getResources().getString(R.string.upgrade_basic_text1, mainLogic.getNameOfCurrentLanguage()));
        sliderItem12.setTitleText(context.getResources().getString(R.string.upgrade_basic_title1));
        sliderItem12.setImage(context.getResources().getDrawable(R.drawable.basic_1));
        arrayOfBasicSliderItems.add(sliderItem12);
        SliderItem sliderItem13 = new SliderItem();
        sliderItem13.setText(context.getResources().getString(R.string.upgrade_basic_text2, mainLogic.getNameOfCurrentLanguage()));
        sliderItem13.setTitleText(context.getResources().getString(R.string.upgrade_basic_title2));
        sliderItem13.setImage(context.getResources().getDrawable(R.drawable.basic_2));
        arrayOfBasicSliderItems.add(sliderItem13);
        SliderItem sliderItem14 = new SliderItem();
        sliderItem14.setText(context.getResources().getString(R.string.upgrade_basic_text3, mainLogic.getNameOfCurrentLanguage()));
        sliderItem14.setTitleText(context.getResources().getString(R.string.upgrade_basic_title3));
        sliderItem14.setImage(context.getResources().getDrawable(R.drawable.basic_3));
        arrayOfBasicSliderItems.add(sliderItem14);

        // The lifetime list starts with its own slide, then receives the four mobile slides below.
        // That gives 5 items, matching the count 5 passed to getSlider.
        SliderItem sliderItem20 = new SliderItem();
        sliderItem20.setText(context.getResources().getString(R.string.upgrade_lifetime_text1, mainLogic.getNameOfCurrentLanguage()));
        sliderItem20.setTitleText(context.getResources().getString(R.string.upgrade_lifetime_title1));
        sliderItem20.setImage(context.getResources().getDrawable(R.drawable.icn_tip_mobile_2));
        arrayOfLifetimeSliderItems.add(sliderItem20);

        // Each mobile slide object is added to both the mobile and lifetime lists, so the two
        // sliders share these four items.
        SliderItem sliderItem15 = new SliderItem();
        sliderItem15.setText(context.getResources().getString(R.string.upgrade_mobile_text1, mainLogic.getNameOfCurrentLanguage()));
        sliderItem15.setTitleText(context.getResources().getString(R.string.upgrade_mobile_title1));
        sliderItem15.setImage(context.getResources().getDrawable(R.drawable.mobile_1));
        arrayOfMobileSliderItems.add(sliderItem15);
        arrayOfLifetimeSliderItems.add(sliderItem15);
        
        SliderItem sliderItem16 = new SliderItem();
        sliderItem16.setText(context.getResources().getString(R.string.upgrade_mobile_text2, mainLogic.getNameOfCurrentLanguage()));
        sliderItem16.setTitleText(context.getResources().getString(R.string.upgrade_mobile_title2));
        sliderItem16.setImage(context.getResources().getDrawable(R.drawable.mobile_2));
        arrayOfMobileSliderItems.add(sliderItem16);
        arrayOfLifetimeSliderItems.add(sliderItem16);
        
        SliderItem sliderItem17 = new SliderItem();
        sliderItem17.setText(context.getResources().getString(R.string.upgrade_mobile_text3, mainLogic.getNameOfCurrentLanguage()));
        sliderItem17.setTitleText(context.getResources().getString(R.string.upgrade_mobile_title3));
        sliderItem17.setImage(context.getResources().getDrawable(R.drawable.mobile_3));
        arrayOfMobileSliderItems.add(sliderItem17);
        arrayOfLifetimeSliderItems.add(sliderItem17);
        
        SliderItem sliderItem18 = new SliderItem();
        sliderItem18.setText(context.getResources().getString(R.string.upgrade_mobile_text4, mainLogic.getNameOfCurrentLanguage()));
        sliderItem18.setTitleText(context.getResources().getString(R.string.upgrade_mobile_title4));
        sliderItem18.setImage(context.getResources().getDrawable(R.drawable.mobile_4));
        arrayOfMobileSliderItems.add(sliderItem18);
        arrayOfLifetimeSliderItems.add(sliderItem18);
    }

    /**
     * Each select method follows the same steps. It clears every tab and flag, stops all five
     * slider timers, starts its own slider, sets its flag, highlights its tab in black with a bold
     * blue price, and shows its layout while hiding the other three.
     */
    private void selectPremiumPlus()
    {
        // The reset must come first, because deselectAllButtons sets every flag to false, and this
        // method then sets its own flag back to true.
        deselectAllButtons();
        stopTimers();
        premiumPlusSlider.startSliderTimer(); 
        premiumPlusSelected = true;
        premiumPlusButton.setSelected(true);
        premiumPlusButtonText.setTextColor(getResources().getColor(R.color.black));
        premiumPlusButtonPrice.setTextColor(getResources().getColor(R.color.selected_blue));
        premiumPlusButtonPrice.setTypeface(null, Typeface.BOLD); 
                
        // Only one tier layout is visible at a time. Premium plus uses a ScrollView, while the
        // other three use LinearLayouts.
        premiumPlusMainLayout.setVisibility(View.VISIBLE);
        premiumMainLayout.setVisibility(View.GONE);
        basicMainLayout.setVisibility(View.GONE);
        mobileMainLayout.setVisibility(View.GONE);
    }
    
    private void selectPremium()
    {
        deselectAllButtons();
        stopTimers(); 
        premiumSlider.startSliderTimer();
        premiumSelected = true;
        premiumButton.setSelected(true);
        premiumButtonText.setTextColor(getResources().getColor(R.color.black));
        premiumButtonPrice.setTextColor(getResources().getColor(R.color.selected_blue));
        premiumButtonPrice.setTypeface(null, Typeface.BOLD); 
                
        premiumPlusMainLayout.setVisibility(View.GONE);        
        premiumMainLayout.setVisibility(View.VISIBLE);
        basicMainLayout.setVisibility(View.GONE);
        mobileMainLayout.setVisibility(View.GONE);
    }
    
    private void selectBasic()
    {
        deselectAllButtons();
        stopTimers(); 
        basicSlider.startSliderTimer();
        basicSelected = true;
        basicButton.setSelected(true);
        basicButtonText.setTextColor(getResources().getColor(R.color.black));
        basicButtonPrice.setTextColor(getResources().getColor(R.color.selected_blue));
        basicButtonPrice.setTypeface(null, Typeface.BOLD); 
                
        premiumPlusMainLayout.setVisibility(View.GONE);        
        premiumMainLayout.setVisibility(View.GONE);
        basicMainLayout.setVisibility(View.VISIBLE);
        mobileMainLayout.setVisibility(View.GONE);
    }
        
    /**
     * Only one of the mobile and lifetime sliders is visible, according to the chosen mobile plan,
     * and only that one's timer is started. With the default lifetime plan, only lifetimeSlider
     * runs.
     */
    private void selectMobile()
    {
        deselectAllButtons();
        stopTimers(); 
        if (mobileSliderLayout.getVisibility() == View.VISIBLE) 
        {
            mobileSlider.startSliderTimer();
        }
        if (lifetimeSliderLayout.getVisibility() == View.VISIBLE)
        {
            lifetimeSlider.startSliderTimer();            
        }
        mobileSelected = true;
        mobileButton.setSelected(true);
        mobileButtonText.setTextColor(getResources().getColor(R.color.black));
        mobileButtonPrice.setTextColor(getResources().getColor(R.color.selected_blue));
        mobileButtonPrice.setTypeface(null, Typeface.BOLD); 
                
        premiumPlusMainLayout.setVisibility(View.GONE);        
        premiumMainLayout.setVisibility(View.GONE);
        basicMainLayout.setVisibility(View.GONE);
        mobileMainLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Returns all four tabs to unselected colours with a normal-weight price, and clears all four
     * tab flags. If a select method does not follow, startTimers then finds no flag set and starts
     * nothing.
     */
    private void deselectAllButtons()
    {
        premiumPlusButton.setSelected(false);
        premiumButton.setSelected(false);
        mobileButton.setSelected(false);
        basicButton.setSelected(false);
        premiumPlusButtonText.setTextColor(getResources().getColor(R.color.unselected));
        premiumPlusButtonPrice.setTextColor(getResources().getColor(R.color.unselected));
        premiumPlusButtonPrice.setTypeface(null, Typeface.NORMAL);
        premiumButtonText.setTextColor(getResources().getColor(R.color.unselected));
        premiumButtonPrice.setTextColor(getResources().getColor(R.color.unselected));
        premiumButtonPrice.setTypeface(null, Typeface.NORMAL); 
        basicButtonText.setTextColor(getResources().getColor(R.color.unselected));
        basicButtonPrice.setTextColor(getResources().getColor(R.color.unselected));
        basicButtonPrice.setTypeface(null, Typeface.NORMAL); 
        mobileButtonText.setTextColor(getResources().getColor(R.color.unselected));
        mobileButtonPrice.setTextColor(getResources().getColor(R.color.unselected));
        mobileButtonPrice.setTypeface(null, Typeface.NORMAL); 
        
        premiumPlusSelected = false;
        premiumSelected = false;
        basicSelected = false;
        mobileSelected = false;
    }
    
    /**
     * Sets the top bar, wires tab selection and buy buttons, and sets the default plan in each
     * tier: premium yearly, basic yearly and mobile lifetime. Each default is drawn as a green
     * border around the chosen plan, grey around the rest, plus the matching price text on the
     * tab.
     */
    private void initButtons()
    {
        // buy buttons init
        topBarText.setText(getResources().getString(R.string.upgrade_title));
        backButton.setImageResource(R.drawable.topbar_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
                
        // Tab clicks only switch the visible tier and slider. Buying is handled separately by the
        // buy buttons below.
        premiumPlusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPremiumPlus();
            }
        });
        premiumButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPremium();
            }
        });
        basicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBasic();
            }
        });
        mobileButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMobile();
            }
        });

        premiumPlusBuyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buyPremiumPlus();
            }
        });
        // The plan flag picks the product at click time. For example, after the monthly box is
        // tapped premiumYearSubSelected is false, so this calls buyPremium instead of
        // buyYearPremium.
        premiumBuyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (premiumYearSubSelected)
                {
                    buyYearPremium();                    
                } else {
                    buyPremium();
                }
            }
        });
        basicBuyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (basicYearSubSelected)
                {
                    buyYearBasic();                    
                } else {
                    buyBasic();
                }
            }
        });
        mobileBuyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the byte plan to a product. For example, with MOBILE_SUB_YEAR (1) selected,
                // buyYearMobile is called. Any value outside 0 to 2 would match no case and buy
                // nothing.
                switch(mobileSubSelected)
                {
                case MOBILE_SUB_LIFETIME:
                    buyLifeMobile();
                    break;
                case MOBILE_SUB_YEAR:
                    buyYearMobile();
                    break;
                case MOBILE_SUB_MONTH:
                    buyMobile();
                    break; 
                }
            }
        });
        
        premiumYearSubSelected = true;
        premiumYearSubButton.setBackgroundResource(R.drawable.border_line_green);
        premiumMonthSubButton.setBackgroundResource(R.drawable.border_line_gray);
        premiumButtonPrice.setText(getResources().getString(R.string.upgrade_premium_tab_price_year));
        // Each plan box reacts only when it is not already chosen. It moves the green border to
        // itself and the grey border to the other box, shows its price on the tab and flips the
        // flag. A second tap on the chosen box does nothing.
        premiumYearSubButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!premiumYearSubSelected)
                {
                    premiumYearSubButton.setBackgroundResource(R.drawable.border_line_green);
                    premiumMonthSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    premiumButtonPrice.setText(getResources().getString(R.string.upgrade_premium_tab_price_year));
                    premiumYearSubSelected = true;
                }
            }
        });
        premiumMonthSubButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (premiumYearSubSelected)
                {
                    premiumYearSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    premiumMonthSubButton.setBackgroundResource(R.drawable.border_line_green);
                    premiumButtonPrice.setText(getResources().getString(R.string.upgrade_premium_tab_price_month));
                    premiumYearSubSelected = false;
                }
            }
        });

        basicYearSubSelected = true;
        basicYearSubButton.setBackgroundResource(R.drawable.border_line_green);
        basicMonthSubButton.setBackgroundResource(R.drawable.border_line_gray);
        basicButtonPrice.setText(getResources().getString(R.string.upgrade_basic_tab_price_year));
        basicYearSubButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!basicYearSubSelected)
                {
                    basicYearSubButton.setBackgroundResource(R.drawable.border_line_green);
                    basicMonthSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    basicButtonPrice.setText(getResources().getString(R.string.upgrade_basic_tab_price_year));
                    basicYearSubSelected = true;
                }
            }
        });
        basicMonthSubButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (basicYearSubSelected)
                {
                    basicYearSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    basicMonthSubButton.setBackgroundResource(R.drawable.border_line_green);
                    basicButtonPrice.setText(getResources().getString(R.string.upgrade_basic_tab_price_month));
                    basicYearSubSelected = false;
                }
            }
        });
        
        mobileSubSelected = MOBILE_SUB_LIFETIME;
        mobileLifeSubButton.setBackgroundResource(R.drawable.border_line_green);
        mobileYearSubButton.setBackgroundResource(R.drawable.border_line_gray);
        mobileMonthSubButton.setBackgroundResource(R.drawable.border_line_gray);
        mobileButtonPrice.setText(getResources().getString(R.string.upgrade_mobile_tab_price_life));

        // Mobile plans also swap sliders. Lifetime stops the mobile slider timer, hides that
        // slider, shows and starts the lifetime slider, and sets the lifetime title. The yearly
        // and monthly boxes do the reverse.
        mobileLifeSubButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileSubSelected != MOBILE_SUB_LIFETIME)
                {
                    mobileLifeSubButton.setBackgroundResource(R.drawable.border_line_green);
                    mobileYearSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    mobileMonthSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    mobileButtonPrice.setText(getResources().getString(R.string.upgrade_mobile_tab_price_life));
                    mobileSubSelected = MOBILE_SUB_LIFETIME;
                    mobileSlider.cancelSliderTimer();
                    mobileSliderLayout.setVisibility(View.GONE);
                    lifetimeSliderLayout.setVisibility(View.VISIBLE);
                    lifetimeSlider.startSliderTimer();
                    mobileSliderTitle.setText(R.string.upgrade_lifetime_proposal);
                }
            }
        });
        // The yearly and monthly mobile plans share the mobile slider. Switching from yearly to
        // monthly re-shows an already visible slider and starts its timer again, and only the
        // border and price text change.
        mobileYearSubButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileSubSelected != MOBILE_SUB_YEAR)
                {
                    mobileLifeSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    mobileYearSubButton.setBackgroundResource(R.drawable.border_line_green);
                    mobileMonthSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    mobileButtonPrice.setText(getResources().getString(R.string.upgrade_mobile_tab_price_year));
                    mobileSubSelected = MOBILE_SUB_YEAR;
                    lifetimeSlider.cancelSliderTimer();
                    lifetimeSliderLayout.setVisibility(View.GONE);
                    mobileSliderLayout.setVisibility(View.VISIBLE);       
                    mobileSlider.startSliderTimer();
                    mobileSliderTitle.setText(R.string.upgrade_mobile_proposal);
                }
            }
        });
        mobileMonthSubButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileSubSelected != MOBILE_SUB_MONTH)
                {
                    mobileLifeSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    mobileYearSubButton.setBackgroundResource(R.drawable.border_line_gray);
                    mobileMonthSubButton.setBackgroundResource(R.drawable.border_line_green);
                    mobileButtonPrice.setText(getResources().getString(R.string.upgrade_mobile_tab_price_month));
                    mobileSubSelected = MOBILE_SUB_MONTH;
                    lifetimeSlider.cancelSliderTimer();
                    lifetimeSliderLayout.setVisibility(View.GONE);
                    mobileSliderLayout.setVisibility(View.VISIBLE);       
                    mobileSlider.startSliderTimer();
                    mobileSliderTitle.setText(R.string.upgrade_mobile_proposal);
                }
            }
        });
    }
    
    /**
     * Restarts the slider of the active tab after onResume. The flags are checked in a fixed order
     * and only the first true one counts. For the mobile tab, the visible slider decides which
     * timer runs.
     */
    private void startTimers()
    {
        if (premiumPlusSelected)
        {
            premiumPlusSlider.startSliderTimer();
        } else if (premiumSelected)
        {
            premiumSlider.startSliderTimer();
        } else if (basicSelected)
        {
            basicSlider.startSliderTimer();
        } else if (mobileSelected)
        {
            if (mobileSliderLayout.getVisibility() == View.VISIBLE)
            {
                mobileSlider.startSliderTimer();
            }
            if (lifetimeSliderLayout.getVisibility() == View.VISIBLE)
            {
                lifetimeSlider.startSliderTimer();
            }
        }
    }
    
    /**
     * Cancels all five slider timers, whichever tab or plan is showing, so a select method or
     * onPause never leaves a hidden slider running.
     */
    private void stopTimers()
    {
        premiumPlusSlider.cancelSliderTimer();
        premiumSlider.cancelSliderTimer();
        basicSlider.cancelSliderTimer();
        mobileSlider.cancelSliderTimer();
        lifetimeSlider.cancelSliderTimer();
    }
    
    @Override
    protected void onPause() 
    {
        // Timers exist only for the native layout, and the sliders are never set up in the
        // Amazon-flagged branch, so both lifecycle hooks skip them there.
        if (!mainLogic.isBuildForAmazon())
        {
            stopTimers();
        }
        super.onPause();
    }
    
    @Override
    protected void onResume() 
    {
        // super.onResume runs before the timers restart. In onPause the timers stop before
        // super.onPause.
        super.onResume();
        if (!mainLogic.isBuildForAmazon())
        {
            startTimers();
        }
    }   

    /**
     * WebView client for the Amazon-flagged page. Page-finished and resource-load events only pass
     * through to the base class.
     */
    private class CallbackWebViewClient extends WebViewClient 
    {
        @Override
        public void onPageFinished(WebView view, String url) 
        {
            super.onPageFinished(view, url);
        }

        /**
         * Keeps link navigation inside this WebView by loading the clicked URL into the same view,
         * so the back button's canGoBack history covers those pages.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) 
        {
            view.loadUrl(url);
            return(false); 
        }
        
        @Override
        public void onLoadResource(WebView view, String url) 
        {
            super.onLoadResource(view, url);
        }
    }

    /**
     * A {@link Inventory.Listener} needed to handle purchases SKU data loading
     */
    public class InventoryLoadedListener implements Inventory.Listener {

        /**
         * Only logs. For each SKU of the product it writes a 1-based index, the SKU id and
         * description, and either the purchased order id, payload and signature, or "not
         * purchased". For example, the second SKU with no purchase logs "SKUs: 2 ... - not
         * purchased".
         */
        private void addProduct(@Nonnull Inventory.Product product) {
            int i = 1;
            for (Sku sku : product.getSkus()) {
                final Purchase purchase = product.getPurchaseInState(sku, Purchase.State.PURCHASED);
                String info = "Inventory: " + product.id + ": SKUs: " + i + ". SKU = " + sku.id + ", " + sku.description;
                if (purchase != null)
                {
                    info += " - purchased. Purchase order id: " + purchase.orderId + ", payload: " + purchase.payload + ", signature: " + purchase.signature; 
                } else {
                    info += " - not purchased";
                }
                Ln.i(info);
                i++;
            }
        }

        /**
         * Runs after each inventory load: the first one from checkoutInApp, and later ones after a
         * successful or already-owned purchase. It checks support for the subscription and in-app
         * product types separately, logs the supported ones, and shows the unsupported message
         * only when neither is supported.
         */
        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            Ln.i("Inventory loaded.");            
            boolean isSubsSupported = true;
            Inventory.Product product = null;
            // Any RuntimeException counts as unsupported, whether it comes from the lookup or from
            // reading supported on a null product (a NullPointerException). In that case the
            // product stays null and addProduct is not called with it.
            try 
            {
                product = products.get(ProductTypes.SUBSCRIPTION);
                isSubsSupported = product.supported;
            } catch(@Nonnull final RuntimeException e) 
            {
                isSubsSupported = false;
            }
            boolean isInAppSupported = true;
            Inventory.Product product2 = null;
            try 
            {
                product2 = products.get(ProductTypes.IN_APP);
                isInAppSupported = product2.supported;
            } catch(@Nonnull final RuntimeException e) 
            {
                isInAppSupported = false;
            }
            if (isSubsSupported)   
            {
                addProduct(product);
            } else {
                Ln.i("Inventory: Product \"" + ProductTypes.SUBSCRIPTION + "\" is not supported.");
            }
            if (isInAppSupported)   
            {
                addProduct(product2);
            } else {
                Ln.i("Inventory: Product \"" + ProductTypes.IN_APP + "\" is not supported.");
            }
            // The message is shown only when both product types are unsupported, the build is not
            // flagged for Amazon, and no earlier callback has shown it. For example, if
            // subscriptions fail but in-app products are supported, nothing is shown.
            if (!isSubsSupported && !isInAppSupported && !mainLogic.isBuildForAmazon() && !mNotSupportedShown)
            {
                mNotSupportedShown = true;
                showPurchaseMessage(getString(R.string.subscription_not_supported));
            }
        }
    }

    /**
     * A {@link RequestListener} needed to handle purchases requests; using this class you'll be notified when purchase
     * finishes
     */
    public class PurchaseListener implements RequestListener<Purchase> {

        /**
         * Reloads inventory into a fresh InventoryLoadedListener. It does nothing once onDestroy
         * has nulled the inventory field.
         */
        private void updateInventory() {
            if (inventory != null)
            {
                inventory.load().whenLoaded(new InventoryLoadedListener());
            }
        }
        
        /**
         * Starts server confirmation for the bought SKU and its token, then hides the wait dialog
         * and reloads inventory. completePurchase's callback hides the dialog again and shows the
         * final message when confirmation ends.
         */
        @Override
        public void onSuccess(@Nonnull Purchase purchase) 
        {
            Ln.i("Purchase \"" + purchase.sku + "\" successful.");
            completePurchase(purchase.sku, purchase.token);
            hideWaitDialog();
            updateInventory();
        }

        /**
         * The wait dialog is hidden first, so every error path clears it before any message is
         * shown.
         */
        @Override
        public void onError(int response, @Nonnull Exception e) 
        {
            hideWaitDialog();
            switch (response) 
            {
                // OK and user cancel are only logged, with no message to the user. Unavailable
                // billing and unavailable item share the not-available text. Any other code shows
                // the generic failure text.
                case ResponseCodes.OK:
                    Ln.e("Purchase - OK.");
                    break;

                case ResponseCodes.USER_CANCELED:
                    Ln.e("Purchase - Canceled by User.");
                    break;

                case ResponseCodes.BILLING_UNAVAILABLE:
                    Ln.e("Purchase - Unavailable Billing.");
                    showPurchaseMessage(getString(R.string.purchase_not_available));
                    break; 

                case ResponseCodes.ITEM_UNAVAILABLE:
                    Ln.e("Purchase - Unavailable Item.");
                    showPurchaseMessage(getString(R.string.purchase_not_available));
                    break;
                    
                // An already-owned item also reloads inventory, so the log shows the existing
                // purchase.
                case ResponseCodes.ITEM_ALREADY_OWNED:
                    Ln.e("Purchase - Item Already Owned.");
                    showPurchaseMessage(getString(R.string.purchase_already_owned));
                    updateInventory();
                    break; 

                default:
                    Ln.e("Purchase - Something is Wrong: " + response);
                    showPurchaseMessage(getString(R.string.purchase_not_ok));
                    break;
            }
            // The exception is logged after the response-specific handling.
            if (e != null)
            {
                Ln.e(e, "PurchaseListener.onError: ");
            }
        }
    }
    
    /**
     * In-app products and subscriptions share one path and differ only in the product type passed
     * on. Both use the same request code, so both report back to the single PurchaseListener.
     */
    protected void purchaseProduct(@Nonnull final String sku) {
        purchase(sku, ProductTypes.IN_APP, UPGRADE_ACC_REQUEST_CODE);
    }

    protected void purchaseSubscription(@Nonnull final String sku) {
        purchase(sku, ProductTypes.SUBSCRIPTION, UPGRADE_ACC_REQUEST_CODE);
    }
    
    /**
     * When checkout is null, as after onDestroy or when it could not be created, nothing happens
     * and no wait dialog appears. Otherwise the dialog is shown first and stays up while waiting
     * for billing to be ready.
     */
    private void purchase(@Nonnull final String sku, @Nonnull final String type, final int requestCode) {
        if (checkout != null)
        {
            Ln.i("Purchasing \"" + sku + "\"..."); 
            showWaitDialog();
            checkout.whenReady(new Checkout.ListenerAdapter() {
                @Override
                public void onReady(@Nonnull BillingRequests requests) {
                    // Starts the purchase with a null developer payload through the flow
                    // registered in checkoutInApp. PurchaseListener later receives the result and
                    // hides the dialog.
                    requests.purchase(type, sku, null, checkout.getPurchaseFlow(requestCode));
                }
            });
        }
    }

    /**
     * Each buy method only chooses a product id from the base class. Every mobile, premium and
     * basic plan is bought as a subscription, and only the lifetime mobile plan is bought as an
     * in-app product.
     */
    private void buyPremiumPlus()
    {
        purchaseSubscription(super.getPremiumPlusProductId());
    }
    
    private void buyPremium()
    {
        purchaseSubscription(super.getPremiumProductId());
    }
    
    private void buyBasic()
    {
        purchaseSubscription(super.getBasicProductId());
    }
    
    private void buyMobile()
    {
        purchaseSubscription(super.getMobileProductId());
    }
    
    private void buyYearPremium()
    {
        purchaseSubscription(super.getYearPremiumProductId());
    }
    
    private void buyYearBasic()
    {
        purchaseSubscription(super.getYearBasicProductId());
    }
    
    private void buyYearMobile()
    {
        purchaseSubscription(super.getYearMobileProductId());
    }
    
    private void buyLifeMobile()
    {
        purchaseProduct(super.getLifeMobileProductId());
    }
    
    /**
     * Sets the enabled state and text colour of all four buy buttons together: black when enabled
     * and dark grey when disabled. onCreate disables them, and the checkout onReady callback
     * enables them.
     */
    private void enableBuyButtons(boolean enable)
    {
        premiumPlusBuyButton.setEnabled(enable);
        premiumBuyButton.setEnabled(enable);
        basicBuyButton.setEnabled(enable);
        mobileBuyButton.setEnabled(enable);
        if (enable)
        {
            premiumPlusBuyButton.setTextColor(getResources().getColor(android.R.color.black));
            premiumBuyButton.setTextColor(getResources().getColor(android.R.color.black));
            basicBuyButton.setTextColor(getResources().getColor(android.R.color.black));
            mobileBuyButton.setTextColor(getResources().getColor(android.R.color.black));
        } else {
            premiumPlusBuyButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            premiumBuyButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            basicBuyButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            mobileBuyButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }
    
    /**
     * Starts a thread that confirms the purchase with the item id and token. Without waiting for
     * it, the method then saves the new subscription type, but only when the language read from
     * the subscription id matches the current language, ignoring case. For example, an id whose
     * language part differs from the current language still gets confirmed, but its type is not
     * saved.
     */
    private void completePurchase(final String itemId, final String purchaseToken)
    {
        ConfirmPurchaseThread checkPurchaseThread = new ConfirmPurchaseThread(itemId, purchaseToken, new OnConfirmPurchaseFinishCallback() {
            @Override
            public void onFinish(int confirm) {
                String confirmStr;
                // Only a confirm value of 1 counts as confirmed. Any other value, including 0 or a
                // negative number, gives the not-confirmed text, which is appended to the
                // purchase-completed message.
                if (confirm == 1)
                {
                    confirmStr = getString(R.string.purchase_confirmed);
                    Ln.i("Purchase \"" + itemId + "\" confirmed.");
                } else {
                    confirmStr = getString(R.string.purchase_not_confirmed);
                    Ln.i("Purchase \"" + itemId + "\" NOT confirmed.");
                }
                hideWaitDialog();
                showPurchaseMessage(getString(R.string.purchase_completed) + " " + confirmStr); 
            }
        });
        checkPurchaseThread.start();
        
        String langSubscribe = SubscriptionIdUtils.getLangaugeFromSubscriptionId(itemId);
        if (mainLogic.getCurrentLanguage().equalsIgnoreCase(langSubscribe))
        {
            mainLogic.saveSubscriptionTypeAfterSubscribe(itemId);
        }
    }
    
}
