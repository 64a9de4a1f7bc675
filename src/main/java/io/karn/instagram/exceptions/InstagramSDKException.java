/*
 * Checked exception with no fields, message or constructors of its own.
 */
package io.karn.instagram.exceptions;

public final class InstagramSDKException extends Exception {}
