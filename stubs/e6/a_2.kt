// Stand-in for the Facebook SDK's instrument report types (e6.a_2).
package e6

enum class a_2 {
    FensaTix
}
