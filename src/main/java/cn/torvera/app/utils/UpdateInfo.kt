package cn.torvera.app.utils

import cn.torvera.app.BuildConfig

/** 远程版本信息。 */
data class UpdateInfo(
    val versionCode: Int = 0,
    val versionName: String = "",
    val releaseDate: String = "",
    val title: String = "",
    val changelog: String = "",
    /** 单个下载直链。 */
    val downloadUrl: String = "",
    /** 下载镜像直链候选。 */
    val mirrors: List<String> = emptyList()
) {
    /** 以整型版本号为判定唯一标准：高于当前版本号即有更新。 */
    val hasUpdate: Boolean get() = versionCode > BuildConfig.VERSION_CODE
}
