package subs.stub

/**
 * 存根类 B
 */
class StubB
