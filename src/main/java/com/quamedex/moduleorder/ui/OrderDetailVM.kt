/*
 * Drives an order detail screen: it loads the order, its complaint reasons and a sandbox strategy
 * string, submits complaints, claims a coupon, uploads complaint pictures to Qiniu, and reports
 * sandbox check data. Each network call runs in a coroutine and hands results to the screen
 * through MutableLiveData.postValue, or shows a toast when the call fails. Picture upload keeps
 * shared state. updatePicList fills picList and resets uploadedPics, then uploads each picture not
 * yet uploaded through doUploadSinglePicture. Every success adds to uploadedPics, and
 * uploadCompleted fires once its size equals picList's size, so updatePicList must set picList
 * before any upload callback runs.
 */
package com.quamedex.moduleorder.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.AutoSaveCouponReceiveBean
import com.quamedex.entity.ContentTypeTabListBean
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.entity.OrderDetailVo
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libbase.extension.getString
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.net.TokenApiService
import com.quamedex.libcommon.net.JavaServerApi
import com.quamedex.libcommon.qiniu.OssDir
import com.quamedex.libcommon.qiniu.QiNiuUploadManager
import com.quamedex.libcommon.utils.RequestBodyUtils
import com.quamedex.libcommon.vo.PhotoBean
import com.quamedex.moduleorder.api.OrderApiService
import com.quamedex.moduleorder.ui.dialog.OrderParentVM
import com.quamedex.moduleorder.R
import org.json.JSONObject
import java.io.File
import java.util.LinkedHashMap

class OrderDetailVM : OrderParentVM() {

    val orderDetail = MutableLiveData<OrderDetailVo>()
    val complaintSuccess = MutableLiveData<Boolean>()
    val complaintReasons = MutableLiveData<List<ContentTypeTabListBean>>()
    /**
     * Holds the whole batch from the last updatePicList call; its size is the target count for the
     * completion check.
     */
    private val picList: ArrayList<PhotoBean> = ArrayList()
    /**
     * Collects pictures whose state is 1, whether they were uploaded earlier or just now; the
     * screen can read their imgOnlineUrl after uploadCompleted fires.
     */
    val uploadedPics: ArrayList<PhotoBean> = ArrayList()
    val uploadCompleted = MutableLiveData<Boolean>()
    val picUpdate = MutableLiveData<PhotoBean>()
    val picUploadFailed = MutableLiveData<PhotoBean>()
    val couponAutoResult = MutableLiveData<AutoSaveCouponReceiveBean>()
    /**
     * Nullable so the error handler in sandBoxCheckDeviceToServer can post null, which observers
     * can tell apart from a real result.
     */
    val sandBoxDeviceResult = MutableLiveData<com.quamedex.entity.SandBoxCheckVo?>()
    val sandBoxStrategyInfo = MutableLiveData<String>()

    /** 提交订单投诉 */
    fun submitOrderComplaint(bean: OrderComplaintBean) {
        launchGo {
            // deviceCode comes from the current device info rather than from the bean, so the
            // complaint is tied to the device that sends it.
            val map = mutableMapOf(
                "orderId" to bean.orderId,
                "complainType" to bean.complainType,
                "complainMemo" to bean.complaintRemark,
                "complainContent" to bean.complaintContent,
                "complainContentConfigId" to bean.complaintContentId,
                "complainImgUrl" to bean.reasonPics,
                "tradeType" to bean.tradeType,
                "deviceCode" to AppComponent.getDeviceInfo().deviceCode
            )
            val rp = RequestParams.fromMap(map)
            val res = OrderApiService.service().complainOrder(rp)
            // The server message is toasted on success and on failure alike; complaintSuccess only
            // ever receives true, so a failed call shows just the toast.
            showNonEmptyToast(res.message)
            if (res.isSuccessful) {
                complaintSuccess.postValue(true)
            }
        }
    }

    /** 撤销订单投诉 */
    private fun cancelOrderComplaint(
        orderId: String,
        complaintType: Int,
        complaintRemark: String,
        complainContent: String,
        reasonId: String
    ) {
        // Posts to the same complainOrder endpoint as submitOrderComplaint, but without images,
        // trade type or device code, and its success reaches observers through the same
        // complaintSuccess.
        launchGo {
            val map = mutableMapOf(
                "orderId" to orderId,
                "complainType" to complaintType,
                "complainMemo" to complaintRemark,
                "complainContent" to complainContent,
                "complainContentConfigId" to reasonId
            )
            val rp = RequestParams.fromMap(map)
            val res = OrderApiService.service().complainOrder(rp)
            showNonEmptyToast(res.message)
            if (res.isSuccessful) {
                complaintSuccess.postValue(true)
            }
        }
    }

    private fun facebookCookieFailedReport(
        orderId: Long,
        msgType: Int,
        failContent: String,
        title: String,
        businessType: String
    ) {
        launchGo {
            // A LinkedHashMap keeps the keys in insertion order when RequestBodyUtils builds the
            // body.
            val params = LinkedHashMap<String, Any?>()
            params["orderId"] = orderId
            params["msgType"] = msgType
            params["content"] = failContent
            params["title"] = title
            params["countryId"] = AppComponent.getDeviceInfo().countryId
            params["businessType"] = businessType
            val requestBody = RequestBodyUtils.createRequestBody(params)
            JavaServerApi.service().sendReport(requestBody).isSuccessful
        }
    }

    /** 上传单张图片到七牛 */
    fun doUploadSinglePicture(picVO: PhotoBean, showLoading: Boolean) {
        // updatePicList passes false because it has already started the loading UI once for the
        // whole batch.
        if (showLoading) {
            defUI.beginUIEvent.call()
        }
        // isShowDialog = false stops launchGo from showing its own dialog for this call.
        launchGo({
            // A new upload token is fetched for every picture before that picture uploads.
            val res = TokenApiService.service().getQiNiuToken(RequestParams.fromMap())
            if (res.isSuccessful) {
                // When the token data is null, nothing uploads and neither picUpdate nor
                // picUploadFailed is posted.
                res.data?.let { it ->
                    val file = File(picVO.imgPath)
                    val fileName = file.name
                    // The key is the complaint directory plus the bare file name, so two pictures
                    // with the same file name map to the same object key.
                    val uploadObjectKey = OssDir.complaint.objectDirName().objectKey(fileName)
                    QiNiuUploadManager.getInstance(DFContextPotion.currentApplication)
                        .upload(QiNiuUploadManager.UploadRequest(picVO.imgPath, uploadObjectKey, "image/*", it.accessToken), object : QiNiuUploadManager.UploadListener {
                            override fun onUploadStart() {}
                            override fun onUploadCancel() {}
                            override fun onUploadFailed(key: String, err: String) {
                                // State 2 marks a failed upload and state 1 a finished one. A
                                // failed picture is not added to uploadedPics, so it keeps the
                                // count below picList.size.
                                picVO.state = 2
                                picUploadFailed.postValue(picVO)
                            }
                            override fun onUploadSuccess(uploadFile: String, key: String) {
                                // The public URL is a fixed host followed by the object key that
                                // Qiniu returned.
                                val url = "${"https://file.example"}/${key}"
                                picVO.state = 1
                                picVO.imgOnlineUrl = url
                                picUpdate.postValue(picVO)
                                uploadedPics.add(picVO)
                                // Example: picList holds three pictures and one already has state
                                // 1, so uploadedPics starts at 1; the second successful upload
                                // brings it to 3, which matches 3 and posts true.
                                if (uploadedPics.size == picList.size) {
                                    uploadCompleted.postValue(true)
                                }
                            }
                            override fun onUploadProgress(key: String, percent: Double) {}
                            override fun onUploadFinish() {}
                        })
                }
            } else {
                showNonEmptyToast(res.message)
            }
        }, isShowDialog = false)
    }

    /** 获取优惠券 */
    fun getCouponAuto(accountSeatId: String) {
        // loadingUI shows the loading state, safeCoroutine runs the request, and the empty onFail
        // drops any error without further action.
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val autoSaveCouponReceiveBeanJson = JSONObject()
                autoSaveCouponReceiveBeanJson.put("positionTypeId", accountSeatId)
                autoSaveCouponReceiveBeanJson.put("receivePosition", 0)
                val res = OrderApiService.service().autoSaveCouponReceive(
                    RequestParams.fromJson(
                        autoSaveCouponReceiveBeanJson.toString()
                    )
                )
                if (res.isSuccessful) {
                    // A successful response with null data posts nothing.
                    res.data?.let { couponAutoResult.postValue(it) }
                } else {
                    showNonEmptyToast(res.message)
                }
            }
            onFail {}
        }
    }

    /** 加载投诉原因列表 */
    fun getComplaintReasons(orderId: String) {
        launchGo {
            // Order reasons use contentType 0 and include the order id.
            val map = mutableMapOf("contentType" to 0, "orderId" to orderId)
            val res = OrderApiService.service().listContentGameBind(RequestParams.fromMap(map))
            if (res.isSuccessful) {
                // Null data becomes an empty list, so observers always receive a list on success.
                complaintReasons.postValue(res.data?.list ?: emptyList())
            } else {
                showNonEmptyToast(res.message)
            }
        }
    }

    /** 加载出售单投诉原因列表，contentType 传 3 */
    fun getSaleComplaintReasons(orderId: String) {
        launchGo {
            // Sale reasons are fetched with contentType 3 as the only parameter.
            val map = mutableMapOf("contentType" to 3)
            val res = OrderApiService.service().fetchSaleGameBindList(RequestParams.fromMap(map))
            if (res.isSuccessful) {
                complaintReasons.postValue(res.data?.list ?: emptyList())
            } else {
                showNonEmptyToast(res.message)
            }
        }
    }

    /** 加载订单详情 */
    fun loadOrderDetailData(orderId: String) {
        launchGo {
            val params = mutableMapOf("orderId" to orderId)
            val res = OrderApiService.service().getRentOrderDetail(RequestParams.fromMap(params))
            // Both a successful status and non-null data are required; otherwise the server
            // message is shown, or a fallback string resource when the message is null.
            if (res.isSuccessful && res.data != null) {
                orderDetail.postValue(res.data)
            } else {
                res.message?.let { showNonEmptyToast(it) } ?: run {
                    showNonEmptyToast(getString(DFContextPotion.currentApplication.applicationContext, R.string.get_data_exception))
                }
            }
        }
    }

    fun loadSandBoxStrategyInfo() {
        launchGo {
            // run returns the receiver, so params is an empty map and the request carries no
            // parameters.
            val params = LinkedHashMap<String, Any>().run {
                this
            }
            val res = OrderApiService.service().getSandBoxStrategyInfo(RequestParams.fromMap(params))
            if (res.isSuccessful && res.data != null) {
                // Whatever type the data has, it is posted as its string form.
                sandBoxStrategyInfo.postValue(res.data.toString())
            } else {
                res.message?.let { showNonEmptyToast(it) } ?: run {
                    showNonEmptyToast(getString(DFContextPotion.currentApplication.applicationContext, R.string.get_data_exception))
                }
            }
        }
    }

    /** 更新图片列表 */
    fun updatePicList(pics: List<PhotoBean>) {
        defUI.beginUIEvent.call()
        // Clearing both lists resets the completion counter for the new batch.
        picList.clear()
        picList.addAll(pics)
        uploadedPics.clear()
        pics.forEach {
            // Pictures already in state 1 are counted at once without a new upload.
            if (it.state != 1) {
                doUploadSinglePicture(it, false)
            } else {
                uploadedPics.add(it)
                // When every picture already has state 1, completion posts inside this loop; for
                // example, two such pictures post at the second one. An empty list never posts.
                if (uploadedPics.size == picList.size) {
                    uploadCompleted.postValue(true)
                }
            }
        }
    }

    fun sandBoxCheckDataToServer(orderId: String, checkData: String) {
        val newSourceData = checkData
        val list = ArrayList<String>()
        // 按每段 10000 字符拆分上传
        val partSize = 10000
        // Ceiling division gives the number of chunks: a length of 25000 gives (25000 + 9999) /
        // 10000 = 3 parts, covering 0–10000, 10000–20000 and 20000–25000. An empty string gives 0
        // parts and an empty list.
        val partCount = (newSourceData.length + partSize - 1) / partSize
        for (i in 0 until partCount) {
            val start = i * partSize
            val end = minOf(start + partSize, newSourceData.length)
            val part = newSourceData.substring(start, end)
            list.add(part)
        }
        launchGo {
            // sourceDataNew sends the chunks in their original order, so the server can join them
            // back together.
            val params = mutableMapOf<String, Any?>(
                "orderId" to orderId,
                "sourceDataNew" to list,
                "deviceCode" to AppComponent.getDeviceInfo().deviceCode
            )
            val res = OrderApiService.service().reportSandBoxInfo(RequestParams.fromMap(params))
            if (res.isSuccessful && res.data != null) {
                // The result goes into ActivityManagerHolder under a fixed key instead of a
                // LiveData, so other code can fetch it through that holder.
                ActivityManagerHolder.put("SandBox_CheckData_LiveData", res.data!!)
            } else {
                res.message?.let { showNonEmptyToast(it) } ?: run {
                    showNonEmptyToast(getString(DFContextPotion.currentApplication.applicationContext,
                        R.string.get_data_exception))
                }
            }
        }
    }

    fun sandBoxCheckDeviceToServer(orderId: String, checkData: String) {
        val newSourceData = checkData
        val list = ArrayList<String>()
        // 按每段 10000 字符拆分上传
        val partSize = 10000
        val partCount = (newSourceData.length + partSize - 1) / partSize
        for (i in 0 until partCount) {
            val start = i * partSize
            val end = minOf(start + partSize, newSourceData.length)
            val part = newSourceData.substring(start, end)
            list.add(part)
        }
        // The second lambda handles errors and receives apiError.
        this.launchGo({
            val params = mutableMapOf<String, Any?>(
                "orderId" to orderId,
                "sourceDataNew" to list,
                "deviceCode" to AppComponent.getDeviceInfo().deviceCode
            )
            // Same chunked payload as sandBoxCheckDataToServer, but sent to
            // reportSandBoxInfoBefore, and its result goes to sandBoxDeviceResult.
            val res = OrderApiService.service().reportSandBoxInfoBefore(RequestParams.fromMap(params))

            if (res.isSuccessful && res.data != null) {
                sandBoxDeviceResult.postValue(res.data)
            } else {
                res.message?.let { showNonEmptyToast(it) } ?: run {
                    showNonEmptyToast(getString(DFContextPotion.currentApplication.applicationContext,
                        R.string.get_data_exception))
                }
            }
        }, { apiError ->
            Log.d("PBl", "apiError:==>${apiError} ")
            // Posting null on error lets observers waiting for the device check carry on instead
            // of waiting with no result.
            sandBoxDeviceResult.postValue(null)
        })
    }

}
