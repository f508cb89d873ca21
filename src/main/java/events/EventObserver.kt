package events

/** Same observer as ResultObserver. */
typealias EventObserver<T> = observer.ResultObserver<T>
