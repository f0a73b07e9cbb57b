/*
 * Pairs a tab's title with the action run when it is clicked.
 */
package app.ui.composables

data class TabItemSpecification(
  val tabTitle: String,
  val onTabClick: () -> Unit
)
