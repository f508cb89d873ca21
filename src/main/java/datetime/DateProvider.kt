package datetime

/** Source of the current date for the graph (AppModule.provideDateProvider); nothing reads it yet. */
interface DateProvider
