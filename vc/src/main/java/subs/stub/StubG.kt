package subs.stub

/**
 * 存根类 G
 */
class StubG
