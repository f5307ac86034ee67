package com.dp.quickframe.db.table;

/**
 * 实体的一列（属性）
 */
public class Property {
}
