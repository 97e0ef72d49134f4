package com.quamedex.moduleorder.ui.detail

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.libbase.base.QuameDexAppCompatActivity
import com.quamedex.libbase.extension.resString
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.vo.PhotoBean
import com.quamedex.libcommon.vo.PhotoMultiBean
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.adapter.ReasonUploadPicAdapter
import com.quamedex.moduleorder.databinding.ActivityOrderComplaintBinding
import com.quamedex.moduleorder.ui.OrderDetailVM
import com.quamedex.moduleorder.ui.detail.OrderComplaintPermissions.onCameraPermissionResult
import com.quamedex.moduleorder.ui.detail.OrderComplaintPermissions.requestAlbumPermission
import com.quamedex.moduleorder.ui.detail.OrderComplaintPermissions.requestAlbumPermission33
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File

/**
 * Complaint about a running order: pick one of the server's reasons, add a remark and pictures,
 * submit. Each picture picked from the platform's picker uploads at once; submit uploads again
 * those that failed, waits for them and sends their URLs. The order lists reload afterwards.
 */
class OrderComplaintActivity : QuameDexAppCompatActivity<OrderDetailVM, ActivityOrderComplaintBinding>() {

    private val orderId by lazy { intent.getStringExtra("orderId").orEmpty() }
    private val picAdapter = ReasonUploadPicAdapter()
    /** Submit was tapped: the complaint goes out once every picture is uploaded. */
    private var submitting = false
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.takeIf { result.resultCode == RESULT_OK }?.let { addPic(it) }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        viewModel.complaintReasons.observe(this) { reasons ->
            binding.rgReasons.removeAllViews()
            reasons.forEach { reason ->
                binding.rgReasons.addView(RadioButton(this).apply { text = reason.content; tag = reason.id })
            }
        }
        viewModel.complaintSuccess.observe(this) {
            LiveEventBus.get<Boolean>("order_refresh_after_complaint").post(true)
            finish()
        }
        binding.rvPics.adapter = picAdapter
        picAdapter.setList(listOf(PhotoMultiBean(1)))
        picAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivAdd -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requestAlbumPermission33() else requestAlbumPermission()
                R.id.ivDel -> picAdapter.removeAt(position)
            }
        }
        viewModel.picUploadFailed.observe(this) {
            viewModel.defUI.dismissDialog.call()
            submitting = false
            showToastResId(R.string.str_complaint_pic_upload_failed)
        }
        viewModel.uploadCompleted.observe(this) {
            viewModel.defUI.dismissDialog.call()
            if (submitting) submitComplaint()
        }
        binding.tvSubmit.setOnClickListener {
            if (checkedReason() == null) {
                showToastResId(R.string.str_choose_complaint_reason)
                return@setOnClickListener
            }
            submitting = true
            if (pics().isEmpty()) submitComplaint() else viewModel.updatePicList(pics())
        }
        viewModel.getComplaintReasons(orderId)
    }

    private fun checkedReason() = binding.rgReasons.findViewById<RadioButton>(binding.rgReasons.checkedRadioButtonId)

    private fun pics() = picAdapter.data.mapNotNull { it.picItem }

    private fun submitComplaint() {
        submitting = false
        val reason = checkedReason() ?: return
        viewModel.submitOrderComplaint(OrderComplaintBean(orderId, intent.getStringExtra("gameId"),
            complaintContent = reason.text.toString(), complaintRemark = binding.etRemark.text.toString().trim(),
            complaintContentId = reason.tag as String?, reasonPics = pics().mapNotNull { it.imgOnlineUrl }))
    }

    /** A picked picture: copied into the cache (uploads go by file path), shown before the add button, uploaded (the pictures not yet uploaded are). */
    private fun addPic(uri: Uri) {
        val file = File.createTempFile("complaint", ".jpg", cacheDir)
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        val pic = PhotoBean(file.path)
        picAdapter.addData(picAdapter.data.size - 1, PhotoMultiBean(2).apply { picItem = pic })
        viewModel.updatePicList(pics())
    }

    fun showAlbum() = albumLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun showAlbum33() = albumLauncher.launch(Intent(MediaStore.ACTION_PICK_IMAGES))

    fun onCameraDenied() = showToastResId(R.string.str_complaint_album_permission)

    fun onCameraDenied33() = onCameraDenied()

    fun onCameraNeverAskAgain() = showPermissionSettingsDialog(resString(R.string.str_complaint_album_permission))

    fun onCameraNeverAskAgain33() = onCameraNeverAskAgain()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onCameraPermissionResult(requestCode, grantResults)
    }
}
