package com.dalvabex.mywuxi.server;

// Stands in for one part of the backend: a set of routes registered on the server stand-in.
public interface Routes {
	void register(StubServer s);
}
