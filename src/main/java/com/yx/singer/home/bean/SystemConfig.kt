/*
 * Carries an id, contact details, creation time, version number and three title-and-content
 * agreement pairs, every field a nullable string.
 */
package com.yx.singer.home.bean

data class SystemConfig(
    val address: String?,
    val configId: String?,
    val createTime: String?,
    val phone: String?,
    val serviceAgreementContent: String?,
    val serviceAgreementTitle: String?,
    val userAgreementContent: String?,
    val userAgreementTitle: String?,
    val privacyAgreementContent: String?,
    val privacyAgreementTitle: String?,
    val versionNumber: String?,
)
