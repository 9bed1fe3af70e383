package subs.stub

/**
 * 存根类 A
 */
class StubA
