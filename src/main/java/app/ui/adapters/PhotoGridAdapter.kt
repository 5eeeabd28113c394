/*
 * A bare holder of a column count.
 */
package app.ui.adapters

class PhotoGridAdapter(val columns: Int)
