package app.descriptor

/** True for an `equals`, `hashCode` or `toString` function declared in an interface. */
fun DeclarationDescriptor.isObjectMethod(): Boolean =
    containingDeclaration.isInterface &&
        this is FunctionDescriptor &&
        isObjectMethodSignature()

/** Detects the signature of `Object.equals`, `Object.hashCode`, or `Object.toString`. */
private fun FunctionDescriptor.isObjectMethodSignature(): Boolean {
    // Matching uses only the name and parameter shape, so toString(x) or hashCode(x) do not count.
    return when (name.asString()) {
        "equals" -> hasObjectParameter()
        "hashCode" -> valueParameters.isEmpty()
        "toString" -> valueParameters.isEmpty()
        else -> false
    }
}

private fun FunctionDescriptor.hasObjectParameter(): Boolean {
    // A missing first parameter or a non-classifier type means the function is not the
    // Object.equals form.
    val type = valueParameters.firstOrNull()?.type as? ClassifierType ?: return false
    val classifier = type.classifier
    return classifier is ClassDescriptorRef && classifier.fqName?.asString() == "java.lang.Object"
}
