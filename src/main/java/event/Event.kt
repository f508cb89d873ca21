package event

/** The use cases' one-shot result wrapper: the same class as Resource. */
typealias Event<T> = resource.Resource<T>
