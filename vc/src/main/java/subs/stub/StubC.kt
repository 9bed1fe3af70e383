package subs.stub

/**
 * 存根类 C
 */
class StubC
