/*
 * Fills the two injectable fields of a WordBankFragment, bottomMenuController and wordBank, from
 * providers. injectMembers takes one value from each provider per call and writes it straight into
 * the fragment's fields. Those fields must therefore stay reachable from this package. The VM and
 * T type parameters only mirror the fragment's generics, and no behavior depends on them.
 */
package com.telnezo.jp.presentation.screens.wordbank;

import com.telnezo.jp.common_views.BottomMenuController;
import com.telnezo.jp.core.presentation.mvvm.BaseState;
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel;
import com.telnezo.jp.domain.services.wordbank.WordBank;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WordBankFragment_MembersInjector<VM extends BaseViewModel<T>, T extends BaseState> implements MembersInjector<WordBankFragment<VM, T>> {
    private final Provider<BottomMenuController> bottomMenuControllerProvider;
    private final Provider<WordBank> wordBankProvider;

    /**
     * The constructor and create() take the bottom-menu provider first and the word-bank provider
     * second; swapping them would not compile because the types differ.
     */
    public WordBankFragment_MembersInjector(Provider<BottomMenuController> provider, Provider<WordBank> provider2) {
        this.bottomMenuControllerProvider = provider;
        this.wordBankProvider = provider2;
    }

    public static <VM extends BaseViewModel<T>, T extends BaseState> MembersInjector<WordBankFragment<VM, T>> create(Provider<BottomMenuController> provider, Provider<WordBank> provider2) {
        return new WordBankFragment_MembersInjector<>(provider, provider2);
    }

    /**
     * The annotation records which fragment field this setter targets. The static setters can also
     * assign a single field without a provider.
     */
    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.wordbank.WordBankFragment.bottomMenuController")
    public static <VM extends BaseViewModel<T>, T extends BaseState> void injectBottomMenuController(WordBankFragment<VM, T> wordBankFragment, BottomMenuController bottomMenuController) {
        wordBankFragment.bottomMenuController = bottomMenuController;
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.wordbank.WordBankFragment.wordBank")
    public static <VM extends BaseViewModel<T>, T extends BaseState> void injectWordBank(WordBankFragment<VM, T> wordBankFragment, WordBank wordBank) {
        wordBankFragment.wordBank = wordBank;
    }

    /**
     * Providers are queried on every call, so whether a fragment gets a shared or a fresh instance
     * depends on each provider's scope. The bottom menu controller is assigned before the word
     * bank.
     */
    public void injectMembers(WordBankFragment<VM, T> wordBankFragment) {
        injectBottomMenuController(wordBankFragment, this.bottomMenuControllerProvider.get());
        injectWordBank(wordBankFragment, this.wordBankProvider.get());
    }
}
