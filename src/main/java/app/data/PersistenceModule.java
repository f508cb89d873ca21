/*
 * Declares an empty class marked @Singleton, with no members or behaviour.
 */
package app.data;

import javax.inject.Singleton;

@Singleton
public class PersistenceModule {
}
