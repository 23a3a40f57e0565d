package shared

/** The base of function objects: the number of arguments they take. */
abstract class FunctionBase(val arity: Int)
