// Stand-in for the dots indicator library's page-scroll listener (ld.f_2): told the scroll offset and page.
package ld

interface f_2 {
    fun a(positionOffset: Float, position: Int)
}
