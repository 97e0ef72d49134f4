/*
 * Function object that gets the SecurityDefenseVM scoped to the given FragmentActivity, calls
 * bindOwner with the rent-place-order activity, and returns that model.
 */
package com.quamedex.moduleorder.ui.detail

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.quamedex.libbase.base.bindOwner
import com.quamedex.moduleorder.ui.SecurityDefenseVM

class RentPlaceOrderSecurityVmInit(
    private val activity: FragmentActivity,
    private val rentPlaceOrder: RentPlaceOrderActivity
) : () -> SecurityDefenseVM {
    override fun invoke(): SecurityDefenseVM {
        // The same owner and class give back the same instance on repeat calls.
        val model = ViewModelProvider(activity)[SecurityDefenseVM::class.java]
        model.bindOwner(rentPlaceOrder)
        return model
    }
}
