package subs.stub

/**
 * 存根类 D
 */
class StubD
