package subs.stub

/**
 * 存根类 F
 */
class StubF
