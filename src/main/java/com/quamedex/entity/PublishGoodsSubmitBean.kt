/*
 * Holds, as one immutable value, the fields for submitting a game account listing: login details,
 * game and zone ids, rental window and prices, media URLs and seat attributes. It has no logic of
 * its own, and callers must supply every field except accountDataUrl and loginStatusFlag, which
 * default to null and 2.
 */
package com.quamedex.entity

/**
 * Because this is a data class, equals, hashCode, copy and toString all use every constructor
 * property, so copy can change one field and keep the rest.
 */
data class PublishGoodsSubmitBean (
                              val account: String,
                              val accountKey: String,
                              val accountMemo: String,
                              val accountUserId: Int,
                              val depositMoney: Int,
                              val firstGameZoneId: String,
                              val gameId: String,
                              val password: String,
                              val rentBeginTime: Int,
                              val rentEndTime: Int,
                              val rentMoney: Double,
                              val rentTimeMax: Int,
                              val rentTimeMin: Int,
                              val secondGameZoneId: String,
                              val bannerImgUrls: List<String>,
                              val videoUrls: List<AccountImgRequestParam>,
                              val accountTitle: String,
                              val tradeType: Int,
                              val checkFlag: Int,
                              val accountSeatAttributes: List<AccountAttributeBind>,
                              val gradingLevel: Int,
                              val rentType: Int,
                              val accountSeatType: Int,
                              val accountSeatTypeName: String,
                              val loginTypeCustom: String,
                              val accountDataUrl: String? = null,  //账号数据图地址
                              val loginStatusFlag:Int =2)
