package com.raltezo.sisee;

/**
 * The starter service of a B4A project. The modules name it as a type only: it has no code.
 */
public class starter {
}
