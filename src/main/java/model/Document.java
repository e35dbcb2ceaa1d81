package model;

/**
 * A document that JsonOutput writes.
 */
public class Document {
}
