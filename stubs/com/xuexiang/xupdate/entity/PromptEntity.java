// Stand-in for com.xuexiang.xupdate.entity.PromptEntity (XUpdate library, not on Maven Central):
// the prompt's look settings; the app's prompter reads none of them.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}
