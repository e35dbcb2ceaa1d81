/*
 * Stand-in for an unidentified library's JSON document (a library internal).
 */
package model;

/**
 * A document that JsonOutput writes.
 */
public class Document {
}
