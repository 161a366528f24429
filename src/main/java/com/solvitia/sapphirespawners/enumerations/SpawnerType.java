/*
 * Declares an enum type with no constants, so it has no values.
 */
package com.solvitia.sapphirespawners.enumerations;

public enum SpawnerType {
	;
}
