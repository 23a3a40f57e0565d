/*
 * One callback through which the emoji grid reports a tap by position.
 */
package d5

/**
 * What the merge screen's emoji grid calls when an emoji is tapped; position is the emoji's
 * place in the grid (and in MergeActivity.mixGroups).
 */
interface OnMergeItemClickListener {
    fun onMergeItemClick(position: Int)
}
