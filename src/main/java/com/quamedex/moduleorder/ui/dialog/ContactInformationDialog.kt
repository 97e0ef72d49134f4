/*
 * Shows a centered dialog that reads three contact fields and checks each with DeviceModeUtils.
 * Once all of them pass, it asks UserContactVM to save them along with a fixed service-name
 * string. The view model is created lazily in the fragment's own store and is observed in
 * initView. A true saveResult runs the optional callback and closes the dialog, while a false one
 * leaves it open. Tapping outside never cancels the dialog, and any dismissal hides the soft
 * keyboard first.
 */
package com.quamedex.moduleorder.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quamedex.libbase.base.attachToOwner
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.setOnSingleClick
import com.quamedex.libbase.utils.KeyboardUtils
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogContactInformationBinding
import com.quamedex.moduleorder.ui.UserContactVM

class ContactInformationDialog : QuameDexAppDialogFragment<DialogContactInformationBinding>() {

  /**
   * Optional completion hook that runs only after a successful save, and only if it has been
   * assigned.
   */
  private lateinit var callback: () -> Unit

  // View model kept in this fragment's own store and tied to this dialog
  private val viewModel: UserContactVM by lazy {
    val store = viewModelStore
    val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(UserContactVM::class.java)
    attachToOwner(model, this)
    model
  }

  /**
   * The checks short-circuit in the order phone, social, mail, so an invalid phone number skips
   * the other two checks.
   */
  private fun validateContact(phoneNumber: String, socialId: String, email: String): Boolean {
    return DeviceModeUtils.isPhoneNumberValid(requireContext(), phoneNumber) &&
        DeviceModeUtils.isSocialValid(requireContext(), socialId) &&
        DeviceModeUtils.isMailValid(requireContext(), email)
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): DialogContactInformationBinding {
    return DialogContactInformationBinding.inflate(inflater, container, false)
  }


  override fun initWindow() {
    setGravity(Gravity.CENTER)
    setAnimStyle(R.style.QuameDex_Dialog_Center_Anim)
  }

  override fun onDismiss(dialog: DialogInterface) {
    KeyboardUtils.hideSoftInput(requireActivity())
    super.onDismiss(dialog)
  }

  override fun onStart() {
    super.onStart()
    dialog?.setCanceledOnTouchOutside(false)
  }

  override fun initView() {
    viewModel.saveResult.observe(this) { isSuccess ->
      if (isSuccess) {
        // This guard avoids UninitializedPropertyAccessException when no callback was ever
        // assigned.
        if (::callback.isInitialized) callback.invoke()
        dismiss()
      }
    }

    binding.tvConfirm.setOnSingleClick {
      // The phone, social and email texts are read here. Validation receives them in that order,
      // while saveContact receives the email text, then phone, then the service name, then social.
      val country = binding.etPhone.text.toString()
      val region = getString(R.string.official_service_name)
      val mail = binding.etSocial.text.toString()
      val number = binding.etEmail.text.toString()
      // 校验联系方
      if (validateContact(country, mail, number)) {
        // 保存联系方
        viewModel.saveContact(number, country, region, mail)
      }
    }

    binding.ivClose.setOnSingleClick {
      dismiss()
    }

  }

  companion object
}
