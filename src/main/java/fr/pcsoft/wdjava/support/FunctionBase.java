package fr.pcsoft.wdjava.support;

/**
 * Base class for function modules
 */
public class FunctionBase {
}
