package com.mivorio.dev302701.app288073;

/**
 * What hosts a banner. Nothing is called on it.
 */
public interface ViewHost {}
