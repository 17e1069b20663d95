/*
 * An empty final class with no members, holding no state or behavior.
 */
package com.torronia.di;

public final class BaseApp_ComponentTreeDeps {
}
