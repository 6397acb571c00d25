/*
 * Fixed bill categories, each carrying the label it displays.
 */
package cn.torvera.app.model

enum class CampusBillCategory(val label: String) {
    ALL("全部"),
    FOOD("饮食"),
    BATH("洗澡"),
    RECHARGE("充值"),
    OTHER("其他")
}
