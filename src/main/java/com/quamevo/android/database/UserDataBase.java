/*
 * Declares UserDataBase, an empty class with no fields, constructors or methods.
 */
package com.quamevo.android.database;

public class UserDataBase {
}
