/*
 * Joins a sized container with the request and cancel calls of a subscription.
 */
package collect;

import reactive.Subscription;

public interface Subscribable extends SizedCollection, Subscription {
}
