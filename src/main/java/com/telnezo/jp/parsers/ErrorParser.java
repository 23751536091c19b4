/*
 * Adds nothing to Parser; only its inherited lookup helpers are available.
 */
package com.telnezo.jp.parsers;

public class ErrorParser extends Parser {
}
