/*
 * Declares an empty final class that cannot be subclassed and has no fields or methods.
 */
package com.tordatix.base;

final public class BaseStub {
}
