/*
 * Adds nothing to Property; it only gives it a distinct subtype.
 */
package com.dp.quickframe.db.table;

public class Id extends Property {
}
