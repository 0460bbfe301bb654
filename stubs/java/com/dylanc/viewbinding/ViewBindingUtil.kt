// Stand-in for ViewBindingKTX's ViewBindingUtil (com.dylanc.viewbinding): written for this project.
package com.dylanc.viewbinding

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    /**
     * Inflates the binding named as type argument in the generic superclass chain of [owner]'s class
     * (e.g. `HomeFragment : BaseBindFragment<FragmentHomeBinding>`) through its static
     * `inflate(LayoutInflater)`. A data binding gets [owner] (a fragment's view owner) as lifecycle owner.
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater): VB {
        val bindingClass = findBindingClass(owner.javaClass)
            ?: throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
        val binding = try {
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (binding is ViewDataBinding && owner is LifecycleOwner) {
            binding.lifecycleOwner = if (owner is Fragment) {
                runCatching { owner.viewLifecycleOwner }.getOrDefault(owner)
            } else owner
        }
        @Suppress("UNCHECKED_CAST")
        return binding as VB
    }

    private fun findBindingClass(start: Class<*>): Class<*>? {
        var clazz: Class<*>? = start
        while (clazz != null && clazz != Any::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
            }
            clazz = clazz.superclass
        }
        return null
    }
}
