package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponBean(
    val couponId:String? ="",//优惠券id
    val couponStatus:Int? = -1,//优惠卷状态 1 正常 2 暂停 3 已枯竭 4 已退款
    val couponType:Int? = -1,//-1 未知 1 满减券
    val discountMoney:Double? = 0.0,//优惠金额
    val expireTime:Long? = 0L,//过期时间
    val conditionMoney:Double? = 0.0,//最低消费金额
    val discountLimitMoney:Double? = 0.0,//抵扣限制金额
    val useScope:Int =0,//适用范围 0:全平台 6:自由组局
    val userCouponStatus:Int? = -1,//我的优惠卷使用状态 1未使用 2已使用 3已过期
    val couponUserReceiveId:String? ="",//优惠卷领取code
    val useBeginTime:Long? = 0L,//使用开始时间
    val useEndTime:Long? = 0L,//使用结束时间
    val validBeginTime:Long? = 0L,//有效时间开始
    val validEndTime:Long? = 0L,//有效时间结束
    val validTimeValue:Int? = 0,//有效时长 unit是注册定义
    val validType:Int? = 0,//有效期类型 2相对时间 1绝对时间
    val canReceiveStatus:Int? = 0,//可领取状态 1可领取 2已领取
    val games:List<HotGame>? =ArrayList(),//指定游戏范围
    val receivePosition:Int? = -1, // 0 话题 1 卡包 2 无忧服务
    val kolInfoId: Long? = 0L,// 卡包显示的信息

    var isSelectedNoUse: Boolean = false, //标记选中不使用优惠券
    var retainType :Int ?= 2
):Parcelable
