/*
 * Fragment base that obtains its ViewModel in onCreate and, once the view exists, observes its
 * LiveData, passing each non-null state to render and then any errors to showErrors. Because model
 * is lateinit, getModel or onViewCreated before onCreate throws.
 */
package com.telnezo.jp.presentation

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.annotation.UiThread
import android.view.View
import com.telnezo.jp.presentation.screens.BaseFragment

abstract class BaseView<VM : BaseViewModel<T>, T : BaseState> : BaseFragment() {

    private lateinit var model: VM

    abstract fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory

    @UiThread
    abstract fun render(state: T)

    @UiThread
    abstract fun showErrors(errors: List<Throwable>)

    override fun onViewDestroyed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val modelFactory = createViewModelFactory()
        val fragment = this

        val activity = fragment.activity ?: throw IllegalStateException("Can't create ViewModelProvider for detached fragment")
        val application = activity.application ?: throw IllegalStateException("Your activity/fragment is not yet attached to "
            + "Application. You can't request ViewModel before onCreate call.")
        val instanceFactory = modelFactory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(application)

        // The key is BaseViewModel::class.java, so the factory alone decides the concrete class,
        // and the unchecked cast to VM depends on it.
        model = ViewModelProvider(fragment.viewModelStore, instanceFactory).get(BaseViewModel::class.java) as VM

    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so a recreated view
        // registers afresh without stacking observers.
        model.getLiveData().observe(viewLifecycleOwner, object : Observer<T?> {
            override fun onChanged(t: T?) {
                t?.let {
                    render(t)
                    // Errors stay inside the state, so when LiveData redelivers the latest state
                    // to a new observer they are shown again.
                    if (t.getErrors().isNotEmpty())
                        showErrors(t.getErrors())
                }
            }
        })

    }

    protected fun getModel(): VM = model
}
