/* The program of the tests of file-scope variables: main counts one up without end. */
int count = 5;
static unsigned total;

int main(void)
{
    while (1) {
        count = count + 1;
    }
}
