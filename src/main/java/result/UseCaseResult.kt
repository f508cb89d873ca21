package result

/** The use cases' one-shot result wrapper: the same class as Resource. */
typealias UseCaseResult<T> = resource.Resource<T>
