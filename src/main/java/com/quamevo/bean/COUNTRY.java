package com.quamevo.bean;

/**
 * Declaration order fixes ordinal(); reordering the constants changes their ordinals.
 */
public enum COUNTRY {
	CHINA, JAPAN, RUSSIA
}
