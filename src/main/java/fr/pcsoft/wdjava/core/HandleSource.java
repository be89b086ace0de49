package fr.pcsoft.wdjava.core;

/** What hands out handles (a file, a connection...): the owner that a handle is registered under. */
public interface HandleSource {
}
