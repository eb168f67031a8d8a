package soo.project.Symbols.db;

/**
 * The database's type converters. Symbol and SearchEntity hold only integers and strings, so no
 * conversion is needed.
 */
public final class Converters {
}
