/*
 * Gives fragments a ViewBinding-based base. The binding is inflated from the generic type in
 * onCreateView and cleared in onDestroyView. The same call also sets up a lifecycle provider,
 * borrows the host activity's loading dialog and registers an Apollo binder that is unbound with
 * the view. It also supplies helpers to launch activities, optionally with an "id" extra.
 */
package com.melsato.temp.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.ViewBindingUtil
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.contract.ApolloBinder
import com.melsato.temp.http.DataProvider
import com.melsato.temp.module.LoadDialog
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import org.koin.android.ext.android.getKoin

abstract class BaseBindFragment<VB: ViewBinding>:Fragment() {
    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val bind: VB get() = _binding!!
    /**
     * Resolved through Koin as soon as the fragment is constructed, not when its view is created.
     */
    protected val dataProvider:DataProvider = getKoin().get()
    protected lateinit var dialog: LoadDialog
    protected lateinit var provider: LifecycleProvider<Lifecycle.Event>
    private var mBinder: ApolloBinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        provider = AndroidLifecycle.createLifecycleProvider(this)
        // The host must be a BaseActivity; any other activity makes this cast throw.
        dialog = (activity as BaseActivity).dialog
        mBinder = Apollo.bind(this)
        return bind.root
    }

    /**
     * The binder is unbound and the binding dropped so the fragment keeps no view references after
     * its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinder?.unbind()
        _binding = null
    }
    fun goActivity(clz: Class<*>){
        startActivity(Intent(requireActivity(),clz))
    }

    /**
     * The id is stored under the key "id"; a null id is still put as an extra.
     */
    fun goActivity(clz: Class<*>,id: String?){
        val intent = Intent(requireActivity(), clz)
        intent.putExtra("id",id)
        startActivity(intent)
    }
}
