package v2

/**
 * The answer a contract gives without launching its intent (an activity-result contract's
 * synchronous result): [value], made by the contract of [kind].
 */
class ContractResult(val value: Any?, val kind: Int)
