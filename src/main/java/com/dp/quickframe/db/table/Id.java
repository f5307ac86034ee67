package com.dp.quickframe.db.table;

/**
 * Declares no members, so it behaves exactly like Property; only its type sets it apart.
 */
public class Id extends Property {
}
